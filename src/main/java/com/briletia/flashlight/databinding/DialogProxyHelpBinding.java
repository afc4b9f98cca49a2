package com.briletia.flashlight.databinding;

/**
 * Views of dialog_proxy_help (ScreenDialog type 1) that the dialog keeps: its OK button.
 */
public final class DialogProxyHelpBinding {
    public Object root;
    public Object button;
}
