/*
 * Declares an empty utility class with no fields or methods.
 */
package com.game.asdwe.score.util;

public class ThisUtils {
}
