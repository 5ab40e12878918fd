/*
 * Holds int identifiers for boolean resources, and the ids skip from 0x7f040001 to 0x7f040005.
 */
package com.obtatro.module_video;

public final class R$bool {
  public static final int abc_action_bar_embed_tabs = 0x7f040000;
  public static final int abc_config_actionMenuItemAllCaps = 0x7f040001;
  public static final int mtrl_btn_textappearance_all_caps = 0x7f040005;

  private R$bool() {}
}
