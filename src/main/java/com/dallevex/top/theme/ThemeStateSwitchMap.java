package com.dallevex.top.theme;

public final class ThemeStateSwitchMap {
}
