/*
 * Holds an rx/tx register pair as strings, with a masked copy helper, a validity test and value
 * equality.
 */
package app.manager;

import kotlin.jvm.internal.Intrinsics;

public final class CecRegister {
    public String rx;
    public String tx;

    /**
     * Each set bit in mask keeps that field from cecRegister instead of the argument. For example,
     * mask 1 takes rx from the source and tx from the argument, and mask 3 copies both fields from
     * the source and ignores both arguments.
     */
    public static CecRegister copy$default(CecRegister cecRegister, String rx, String tx, int mask) {
        if ((mask & 1) != 0) {
            rx = cecRegister.rx;
        }
        if ((mask & 2) != 0) {
            tx = cecRegister.tx;
        }
        CecRegister copy = new CecRegister();
        copy.rx = rx;
        copy.tx = tx;
        return copy;
    }

    /**
     * Gives true only when neither string is the sixteen-pair zero string and both have at least 8
     * characters. For example, "01 02 03" has 8 characters, so it passes the length check.
     */
    public final boolean isValid() {
        String rx = this.rx;
        if (!"00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00".equals(rx)) {
            String tx = this.tx;
            if (!"00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00".equals(tx) && rx.length() >= 8 && tx.length() >= 8) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CecRegister)) {
            return false;
        }
        CecRegister other = (CecRegister) object;
        String otherRx = other.rx;
        if (!Intrinsics.areEqual(this.rx, otherRx)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tx, other.tx)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the rx hash plus the tx hash, so both fields must be non-null
        // here.
        int n10 = this.rx.hashCode() * 31;
        return this.tx.hashCode() + n10;
    }

    @Override
    public final String toString() {
        return "CECReg(rx=" + this.rx + ", tx=" + this.tx + ")";
    }
}
