package com.a.a;

/**
 * Holds one part of a hidden key; its value is not given here.
 */
public final class ListKeyFourthPart {
	public static String value = "";
}
