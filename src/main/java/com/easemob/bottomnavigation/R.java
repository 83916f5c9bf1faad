package com.easemob.bottomnavigation;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int bottom_nav_setting_selector = 2131165284;

    public static final int bottom_nav_shop_selector = 2131165285;

    public static final int bottom_nav_text_color_selector = 2131165286;

    public static final int bottom_nav_ticket_selector = 2131165287;

    public static final int em_nav_setting_normal = 2131165526;

    public static final int em_nav_setting_select = 2131165527;

    public static final int em_nav_shop_normal = 2131165528;

    public static final int em_nav_shop_select = 2131165529;

    public static final int em_nav_ticket_normal = 2131165530;

    public static final int em_nav_ticket_select = 2131165531;

    private drawable() {}
  }

  public static final class id {
    public static final int rb1 = 2131231598;

    public static final int rb2 = 2131231599;

    public static final int rb3 = 2131231600;

    private id() {}
  }

  public static final class layout {
    public static final int bottom_navigation = 2131427459;

    private layout() {}
  }

  public static final class string {
    public static final int bottom_nav_leavemessages = 2131689724;

    public static final int bottom_nav_setting = 2131689725;

    public static final int bottom_nav_shop = 2131689726;

    private string() {}
  }
}
