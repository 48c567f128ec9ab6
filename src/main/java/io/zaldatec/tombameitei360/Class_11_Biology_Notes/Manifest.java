package io.zaldatec.tombameitei360.Class_11_Biology_Notes;

/**
 * Constants for custom permissions declared in the Android manifest.
 */
public final class Manifest {
  
  public static final class permission {
    /**
     * Permission that allows to receive Push
     *        Notifications
    */
    public static final String C2D_MESSAGE = "io.zaldatec.sampleauthor.Class_11_Biology_Notes.permission.C2D_MESSAGE";
  }
}
