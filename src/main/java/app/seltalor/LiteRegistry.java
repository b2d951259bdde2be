/*
 * Empty class that implements L_2 without adding any members.
 */
package app.seltalor;

import com.google.protobuf.L_2;

public final class LiteRegistry implements L_2 {
}
