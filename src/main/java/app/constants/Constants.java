/*
 * Holds two shared instances, each constructed once with argument 5.
 */
package app.constants;

import N5.d_2;

public abstract class Constants {

    public static final d_2 primaryInstance = new d_2(5);

    public static final e5.d_2 secondaryInstance = new e5.d_2(5);
}
