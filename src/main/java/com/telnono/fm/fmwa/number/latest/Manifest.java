package com.telnono.fm.fmwa.number.latest;

public final class Manifest {
  public static final class permission {
    /**
     * Permission to receive remote notifications from Google Play Services
     */
    public static final String C2D_MESSAGE = "com.telnono.fm.fmwa.number.latest.permission.C2D_MESSAGE";
  }
}
