/*
 * Wraps the carousel_row_modern layout, whose root view is itself the CarouselModernView, so root
 * and carousel are one object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zalnovik.learning.carousels.CarouselModernView;

import com.zalnovik.learning.R;

/**
 * View binding for carousel_row_modern.xml: the row is the carousel view itself.
 */
public final class CarouselRowModernBinding implements ViewBinding {
    private final CarouselModernView rootView;
    public final CarouselModernView carousel;

    private CarouselRowModernBinding(CarouselModernView rootView, CarouselModernView carousel) {
        this.rootView = rootView;
        this.carousel = carousel;
    }

    @Override
    public CarouselModernView getRoot() {
        return rootView;
    }

    public static CarouselRowModernBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false, so parent only supplies layout params.
        // The view is then added by hand when asked, and bind gets the inflated root either way.
        View root = inflater.inflate(R.layout.carousel_row_modern, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CarouselRowModernBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws a ClassCastException for a root of any other type.
        CarouselModernView carousel = (CarouselModernView) rootView;
        return new CarouselRowModernBinding(carousel, carousel);
    }
}
