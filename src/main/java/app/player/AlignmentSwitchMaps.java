/*
 * Builds two lookup tables, one per alignment enum, that turn a constant's ordinal into a fixed
 * case number from 1 to 3, so switches can branch on numbers that stay put even if the enum's
 * declaration order changes.
 */
package app.player;

import app.types.HorizontalAlignment;
import app.types.VerticalAlignment;

public abstract class AlignmentSwitchMaps {
	public static final int[] $SwitchMap$app$layout$HorizontalAlignment;
	public static final int[] $SwitchMap$app$layout$VerticalAlignment;

	static {
		// Sized from values() so every ordinal is a valid index; an entry that is never assigned
		// stays 0, for example when a constant is absent at run time and its NoSuchFieldError is
		// caught.
		int[] horizontal = new int[HorizontalAlignment.values().length];
		try {
			horizontal[HorizontalAlignment.CENTER.ordinal()] = 1;
		} catch (NoSuchFieldError unused) {
		}
		try {
			horizontal[HorizontalAlignment.LEFT.ordinal()] = 2;
		} catch (NoSuchFieldError unused2) {
		}
		try {
			horizontal[HorizontalAlignment.RIGHT.ordinal()] = 3;
		} catch (NoSuchFieldError unused3) {
		}
		$SwitchMap$app$layout$HorizontalAlignment = horizontal;
		int[] vertical = new int[VerticalAlignment.values().length];
		try {
			vertical[VerticalAlignment.TOP.ordinal()] = 1;
		} catch (NoSuchFieldError unused4) {
		}
		try {
			vertical[VerticalAlignment.CENTER.ordinal()] = 2;
		} catch (NoSuchFieldError unused5) {
		}
		try {
			vertical[VerticalAlignment.BOTTOM.ordinal()] = 3;
		} catch (NoSuchFieldError unused6) {
		}
		$SwitchMap$app$layout$VerticalAlignment = vertical;
	}
}
