package com.netflix.depp.impl.b;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import l1.e_2;

public final class GridSizing {
    // Column width in dp, by orientation and screen size class; computed once and remembered.
    public static final float columnWidth(Composer $composer) {
        $composer.S(-760910423);
        Configuration config = $composer.B(AndroidCompositionLocals_androidKt.f());
        $composer.S(1849434622);
        Object it$iv$iv$iv = $composer.f();
        if (it$iv$iv$iv == Composer.a.a()) {
            int orientation = config.orientation;
            float columns = 3.5F;
            if (orientation == 2) {
                switch (config.screenLayout & 15) {
                    case 1:
                        columns = 3.0F;
                        break;
                    case 2:
                        break;
                    case 3:
                        columns = 4.0F;
                        break;
                    case 4:
                        columns = 4.5F;
                        break;
                    default:
                        columns = 3.0F;
                        break;
                }
            } else {
                switch (config.screenLayout & 15) {
                    case 1:
                        columns = 2.5F;
                        break;
                    case 2:
                        break;
                    case 3:
                        columns = 4.5F;
                        break;
                    case 4:
                        columns = 5.5F;
                        break;
                    default:
                        columns = 3.0F;
                        break;
                }
            }
            it$iv$iv$iv = e_2.l(e_2.p((2 == orientation ? config.screenWidthDp / 2 : config.screenWidthDp) / columns));
            $composer.J(it$iv$iv$iv);
        }
        float value = ((e_2) it$iv$iv$iv).u();
        $composer.I();
        $composer.I();
        return value;
    }
}
