/*
 * Presets a white, immersive title bar with a back drawable and statusBarDarkMode on, overriding
 * the inherited ToolBarOptions fields in the constructor.
 */
package com.welreno.uikit.custom.config;

import com.welreno.nimbase.common.activity.ToolBarOptions;
import com.welreno.uikit.R;

public class YDLToolBarOptions extends ToolBarOptions {

    public YDLToolBarOptions(){
        navigateId = R.drawable.titlebar_back;
        isNeedNavigate = true;
        backgroundColor = "#FFFFFF";
        isImmersive = true;
        statusBarDarkMode = true;
        statusBarColor = "#FFFFFF";
    }

}
