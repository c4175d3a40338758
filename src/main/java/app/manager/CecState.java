/*
 * Pairs a CEC logical address with the last register read, and compares, hashes and prints both
 * plus a constant logOn=false. HdmiManager reads logicalAddr under its own monitor.
 */
package app.manager;
import kotlin.jvm.internal.Intrinsics;

public final class CecState {
    public String logicalAddr;
    public CecRegister lastReg;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CecState)) {
            return false;
        }
        CecState other = (CecState) object;
        // logicalAddr must be non-null because it is dereferenced directly. lastReg may be null
        // because it is compared with the null-safe areEqual.
        if (!this.logicalAddr.equals(other.logicalAddr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastReg, other.lastReg)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The address hash times 31, plus the lastReg hash (0 when null), is then multiplied by 31
        // again before the constant is added.
        int n10 = this.logicalAddr.hashCode() * 31;
        CecRegister lastReg = this.lastReg;
        // 1237 is the hash of the logOn flag, which is always false
        return (n10 + (lastReg == null ? 0 : lastReg.hashCode())) * 31 + 1237;
    }

    @Override
    public final String toString() {
        String string2 = this.logicalAddr;
        CecRegister cecRegister = this.lastReg;
        return "CECState(logicalAddr=" + string2 + ", lastReg=" + cecRegister + ", logOn=false)";
    }
}
