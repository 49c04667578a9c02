/*
 * Server-side proxy whose preInit does nothing; ClientProxy overrides it to register rendering.
 */
package com.veltedex;

public class CommonProxy {

  public void preInit() {
    // no client-only stuff
  }
}
