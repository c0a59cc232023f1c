/*
 * Callback that takes a boolean and stores its opposite in AdsManager.adsEnabled, so true turns
 * ads off and false turns them back on; it returns Unit.
 */
package app.tiktok.query;

import com.valderio.admob.AdsManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdsToggle extends Lambda implements Function1 {
    public static final AdsToggle INSTANCE = new AdsToggle(1);

    public AdsToggle(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = (Boolean) obj;
        AdsManager adsManager = AdsManager.INSTANCE;
        boolean adsEnabled = !booleanValue;
        adsManager.getClass();
        AdsManager.adsEnabled = adsEnabled;
        return Unit.INSTANCE;
    }
}
