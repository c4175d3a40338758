package app.player;

/**
 * Common base type for the sign-in screen events (AuthClick, AuthBackClick,
 * TokenTextFieldFocusChanged). It holds no state of its own.
 */
public abstract class AuthEvent {}
