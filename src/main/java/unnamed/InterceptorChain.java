/*
 * Holds a single object in interceptors. The no-argument constructor stores an InterceptorList of
 * StringCodec.INSTANCE followed by the shared DEFAULT_CODEC. The view constructor stores only the
 * divider view and keeps none of its other arguments.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.nio.charset.Charset;

public final class InterceptorChain {
    public static final Codec DEFAULT_CODEC = new Codec();
    public final Object interceptors;

    public InterceptorChain() {
        CodecFactory factory = CodecFactory.INSTANCE;
        InterceptorList list = new InterceptorList(new Interceptor[]{StringCodec.INSTANCE, DEFAULT_CODEC});
        Charset charset = WireEncoding.CHARSET;
        this.interceptors = list;
    }

    public InterceptorChain(ConstraintLayout constraintLayout, View divider, AppCompatTextView appCompatTextView) {
        this.interceptors = divider;
    }
}
