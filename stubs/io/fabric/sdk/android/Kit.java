// Stand-in for a kit the kit host (Fabric) is started with.
package io.fabric.sdk.android;

public abstract class Kit {
}
