/*
 * Checks a generated spacer model under Robolectric. Binding it through a holder applies its width
 * and visibility to the view it built, and reset clears the width. Equality counts only whether a
 * click listener is set: two models with different lambdas compare equal, while one with no
 * listener does not.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpacerModelTest {
  @Test
  public void aSpacerSizesItsViewAndResetClearsTheSize() {
    Context context = ApplicationProvider.getApplicationContext();
    SpacerModel_ model = new SpacerModel_().width(40).visibility(View.INVISIBLE);
    View view = model.buildView(new FrameLayout(context));
    KotlinEpoxyHolder holder = new KotlinEpoxyHolder();
    // bind takes the holder, not the view, so the holder is bound to the view built above before
    // the model binds.
    holder.bindView(view);

    model.bind(holder);

    assertEquals(40, view.getLayoutParams().width);
    assertEquals(View.INVISIBLE, view.getVisibility());
    // assertNull on width() shows the width is held as a nullable boxed value, which reset
    // empties.
    assertNull(model.reset().width());
  }

  @Test
  public void modelsDifferByWhetherAListenerIsSetNotByWhichOne() {
    SpacerModel_ first = new SpacerModel_().id("spacer").width(8).clickListener(v -> { });
    SpacerModel_ second = new SpacerModel_().id("spacer").width(8).clickListener(v -> { });
    SpacerModel_ none = new SpacerModel_().id("spacer").width(8);

    assertEquals(first, second);
    assertEquals(first.hashCode(), second.hashCode());
    assertNotEquals(first, none);
  }
}
