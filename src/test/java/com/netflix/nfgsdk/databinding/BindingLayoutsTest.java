/*
 * Inflates several generated view bindings under a Material theme and checks that each binds the
 * views its layout declares. It covers inflate with and without a parent, bind on an inflated
 * root, included layouts and a nested binding. The second test binds an empty layout and checks
 * that the null-pointer error names the missing view.
 */
package com.netflix.nfgsdk.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.test.core.app.ApplicationProvider;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
  /**
   * Material components such as TextInputLayout fail to inflate without a Material theme, so the
   * application context is wrapped in one.
   */
  private final Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
      com.google.android.material.R.style.Theme_MaterialComponents_NoActionBar);
  private final LayoutInflater inflater = LayoutInflater.from(context);

  @Test
  public void eachKindOfLayoutInflatesWithTheViewsItsBindingBinds() {
    // inflate(inflater, parent): Material text field, toolbar, image button under a scroll root.
    IdentityFragmentBinding identity = IdentityFragmentBinding.inflate(inflater, new FrameLayout(context));
    // The binding's input field must be the same EditText the text input layout holds.
    assertSame(identity.handleInputField, identity.handleTextInputLayout.getEditText());
    assertNotNull(identity.suggestHandleButton);
    assertNotNull(identity.handleToolbar);

    // inflate(inflater) with no parent: a flipper holding the loading logo and the web view.
    ExternalWebBinding web = ExternalWebBinding.inflate(inflater);
    // The web view sits directly inside the flipper.
    assertSame(web.flipper, web.externalWebView.getParent());
    assertNotNull(web.webToolbar);

    // bind(): recycler views and the included list titles, bound as their own binding.
    AchievementsBinding achievements =
        AchievementsBinding.bind(inflater.inflate(R.layout.achievements, null, false));
    assertNotNull(achievements.allAchievementsRecyclerView);
    assertNotNull(achievements.listTitleLocked);
    // The included title is bound as its own binding whose root is a TextView.
    assertTrue(achievements.listTitleUnlocked.getRoot() instanceof TextView);
    assertNotNull(achievements.offlineGroup);

    // bind() of a layout holding another binding's layout.
    ProfileCardBinding card =
        ProfileCardBinding.bind(inflater.inflate(R.layout.profile_card, null, false));
    // The nested profile binding is reached through the card's binding.
    assertTrue(card.profile.avatar instanceof NetflixImageView);
    assertTrue(card.title instanceof NetflixTextView);

    // A card root with a pager and its tabs.
    InterstitialBinding interstitial =
        InterstitialBinding.bind(inflater.inflate(R.layout.interstitial, null, false));
    assertNotNull(interstitial.interstitialPager);
    assertNotNull(interstitial.interstitialTabLayout);
    assertNotNull(interstitial.doneButton.getText());
  }

  @Test
  public void aMissingRequiredViewIsNamedInTheError() {
    ConstraintLayout empty = new ConstraintLayout(context);
    // An empty root has none of the views ProfileBinding requires, so bind fails on the first
    // lookup.
    NullPointerException error = assertThrows(NullPointerException.class,
        () -> ProfileBinding.bind(empty));
    assertTrue(error.getMessage(), error.getMessage().startsWith("Missing required view with ID: "));
    // The id is given as a resource name with a package prefix before :id/avatar, so only the end
    // is checked.
    assertTrue(error.getMessage(), error.getMessage().endsWith(":id/avatar"));
  }
}
