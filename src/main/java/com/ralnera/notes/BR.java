package com.ralnera.notes;

/**
 * DataBinder mapper class to match the variables in XML resources to the generated BR class.
 */
public class BR {
  /**
   * Id 0 stands for every bindable property, so notifying with it refreshes all bindings.
   */
  public static final int _all = 0;

  /**
   * The remaining ids follow name order.
   */
  public static final int adapter = 1;

  public static final int bgColor = 2;

  public static final int hasIcon = 3;

  public static final int imagePath = 4;

  public static final int imagesAdapter = 5;

  public static final int note = 6;

  public static final int noteModel = 7;

  public static final int reminderExpire = 8;

  public static final int showAllNotes = 9;

  public static final int text = 10;

  public static final int utils = 11;

  public static final int viewModel = 12;
}
