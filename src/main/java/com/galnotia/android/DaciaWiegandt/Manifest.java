/*
 * Exposes one permission name as a constant nested under Manifest.permission.
 */
package com.galnotia.android.DaciaWiegandt;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.example.android.SampleShop.permission.C2D_MESSAGE";
  }
}
