/*
 * Declares an empty final class with no fields or methods.
 */
package com.pelterel.jolopay.utils;

public final class JoloAmountFormatTool$$ExternalSyntheticBackportWithForwarding0 {
}
