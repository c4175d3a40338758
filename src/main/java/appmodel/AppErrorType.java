/*
 * Lists nine error kinds; their ordinals follow declaration order, with AppUnspecified as 0.
 */
package appmodel;

public enum AppErrorType {
    AppUnspecified,
    AppEmptyErrBody,
    AppEmptyResBody,
    AppErrParsing,
    AppHttpErr,
    AppCheckConnection,
    AppNotEnoughSpace,
    AppFileCRC32Mismatch,
    PlayerForcePlayerLogout,
}
