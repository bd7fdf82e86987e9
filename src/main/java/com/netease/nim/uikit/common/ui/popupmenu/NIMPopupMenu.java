package com.netease.nim.uikit.common.ui.popupmenu;

/**
 * 聊天界面右上角弹出菜单
 */
public class NIMPopupMenu {
}
