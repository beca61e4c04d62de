/*
 * End-icon behavior for a text field whose edit text is an AutoCompleteTextView; the icon opens
 * and closes the dropdown. setUp must run first, because it builds the fade animators and fetches
 * the AccessibilityManager that afterTextChanged, onEditTextAttached and
 * onPopulateAccessibilityEvent read. An accessibility click goes through toggleDropdown, which
 * flips isDropdownOpen, starts the fade and shows or dismisses the popup. clickPending and
 * lastEventTime then swallow one more toggle that arrives within 300 ms.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;
import com.mi.launcher.cool.R;

import java.util.WeakHashMap;

public final class ExposedDropdownEndIconDelegate extends EndIconDelegateBase {
    public AccessibilityManager accessibilityManager;
    public final TouchExplorationCallback accessibilityDelegate;
    public ValueAnimator fadeInAnimator;
    public final int showDuration;
    public final int hideDuration;
    public final ClickDispatcher iconClickListener;
    /**
     * Time in ms of the last accessibility-triggered toggle; it starts at Long.MAX_VALUE, so the
     * first difference is negative and clears the pending flag.
     */
    public long lastEventTime;
    /**
     * Whether the dropdown is treated as open; it is also reported as the icon's activated state.
     */
    public boolean isDropdownOpen;
    public final DropdownFocusListener focusChangeListener;
    public final TimeInterpolator easingInterpolator;
    public ValueAnimator fadeOutAnimator;
    public AutoCompleteTextView dropdownView;
    public boolean pendingFlag;
    /**
     * Set after an accessibility-triggered toggle, so the next toggleDropdown call within 300 ms
     * is swallowed once.
     */
    public boolean clickPending;

    public ExposedDropdownEndIconDelegate(EndIconContainer container) {
        super(container);
        this.iconClickListener = new ClickDispatcher(4, this);
        this.focusChangeListener = new DropdownFocusListener(this);
        this.accessibilityDelegate = new TouchExplorationCallback(6, this);
        this.lastEventTime = Long.MAX_VALUE;
        
        // Both durations read the same theme attribute, through the same helper, with different
        // defaults of 67 and 50.
        this.showDuration = Preconditions.resolveInteger(container.getContext(), com.mi.launcher.cool.R.attr.motionDurationShort3, 67);
        this.hideDuration = Preconditions.resolveInteger(container.getContext(), com.mi.launcher.cool.R.attr.motionDurationShort3, 50);
     
        this.easingInterpolator = Preconditions.resolveInterpolator(container.getContext(), com.mi.launcher.cool.R.attr.motionEasingLinearInterpolator, AnimationEasing.linear);
    }

    @Override
    public final void afterTextChanged() {
        // With touch exploration on and an editable field, a text change dismisses the popup
        // unless the end icon has focus.
        if (accessibilityManager.isTouchExplorationEnabled() && dropdownView.getInputType() != 0 && !endIconView.hasFocus()) {
            dropdownView.dismissDropDown();
        }
        // The follow-up runnable is posted to run later on the view's thread, not inside the
        // text-change callback.
        dropdownView.post(new ActivityUiRunnable(12, this));
    }

    @Override
    public final int getContentDescriptionResId() {
        return com.mi.launcher.cool.R.string.exposed_dropdown_menu_content_description;
    }

    @Override
    public final int getIconResId() {
        return com.mi.launcher.cool.R.drawable.mtrl_dropdown_arrow;
    }

    @Override
    public final View.OnFocusChangeListener getFocusChangeListener() {
        return focusChangeListener;
    }

    @Override
    public final View.OnClickListener getIconClickListener() {
        return iconClickListener;
    }

    @Override
    public final TouchExplorationListener getTouchExplorationListener() {
        return accessibilityDelegate;
    }

    @Override
    public final boolean supportsMode(int endIconMode) {
        // Every mode other than 0 is accepted.
        return endIconMode != 0;
    }

    @Override
    public final boolean isIconActivated() {
        return isDropdownOpen;
    }

    @Override
    public final void onEditTextAttached(final EditText editText) {
        // Other edit texts are reported and left unconfigured, so dropdownView stays unset.
        if (!(editText instanceof AutoCompleteTextView)) {
            ErrorLogger.report("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
            return;
        }
        dropdownView = (AutoCompleteTextView) editText;
        dropdownView.setOnTouchListener(new DropdownTouchListener(this));
        dropdownView.setOnDismissListener(new DropdownDismissListener(this));
        dropdownView.setThreshold(0);

        TextInputLayout textInputLayout = this.textInputLayout;
        textInputLayout.setErrorIconDrawable(null);
        
        // For a non-editable field under touch exploration, the end icon is marked not important
        // for accessibility (value 2).
        if (editText.getInputType() == 0 && accessibilityManager.isTouchExplorationEnabled()) {
            WeakHashMap weakHashMap = ViewTagStore.tagMap;
            endIconView.setImportantForAccessibility(2);
        }
        
        textInputLayout.setEndIconVisible(true);
    }

    @Override
    public final void onInitializeNodeInfo(NodeInfoWrapper nodeInfo) {
        // Input type 0 means the field takes no typed input, so it is announced as a Spinner.
        if (dropdownView.getInputType() == 0) {
            nodeInfo.setClassName(Spinner.class.getName());
        }

        if (nodeInfo.isShowingHintText()) {
            nodeInfo.setHintText(null);
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Only non-editable fields react, and only while accessibility is enabled.
        if (accessibilityManager.isEnabled()) {
            if (dropdownView.getInputType() != 0) {
                return;
            }

            // Focus events count only when the menu is marked open but its popup is not showing;
            // on such an event the toggle flips the flag back to closed and dismisses.
            boolean isShowingUnfiltered = event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
                    || event.getEventType() == AccessibilityEvent.TYPE_VIEW_FOCUSED
                    ? isDropdownOpen && !dropdownView.isPopupShowing() : false;
            
            if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED || isShowingUnfiltered) {
                toggleDropdown();
                // Marks this toggle so that the next toggleDropdown call within 300 ms is
                // swallowed instead of toggling again.
                clickPending = true;
                lastEventTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void setUp() {
        // Both animators feed the same kind of update listener; only the fade-out also gets a
        // DialogAnimatorListener.
        ValueAnimator fadeIn = ValueAnimator.ofFloat(0.0F, 1.0F);
        fadeIn.setInterpolator(easingInterpolator);
        fadeIn.setDuration(showDuration);
        fadeIn.addUpdateListener(new AnimatorUpdateDispatcher(0, this));
        fadeInAnimator = fadeIn;

        ValueAnimator fadeOut = ValueAnimator.ofFloat(1.0F, 0.0F);
        fadeOut.setInterpolator(easingInterpolator);
        fadeOut.setDuration(hideDuration);
        fadeOut.addUpdateListener(new AnimatorUpdateDispatcher(0, this));
        fadeOutAnimator = fadeOut;

        fadeOut.addListener(new DialogAnimatorListener(2, this));
        // Fetched here, so every method that reads accessibilityManager needs setUp to have run
        // first.
        accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
    }

    @Override
    public final void tearDown() {
        // Listeners are detached only if an AutoCompleteTextView was attached.
        if (dropdownView != null) {
            dropdownView.setOnTouchListener(null);
            dropdownView.setOnDismissListener(null);
        }
    }

    public final void setOpen(boolean open) {
        // Only a real change of state cancels the fade-in and starts the fade-out; setting the
        // same value does nothing.
        if (isDropdownOpen != open) {
            isDropdownOpen = open;
            fadeInAnimator.cancel();
            fadeOutAnimator.start();
        }
    }

    public final void toggleDropdown() {
        if (dropdownView == null) {
            return;
        }
        
        // Example: a toggle 200 ms after the marked one, with clickPending set, is swallowed and
        // clears the flag; at 400 ms, or if the clock went backwards, the flag is cleared first
        // and the toggle goes through.
        long timeDiff = System.currentTimeMillis() - lastEventTime;
        if (timeDiff < 0 || timeDiff > 300) {
            clickPending = false;
        }
        
        if (!clickPending) {
            setOpen(!isDropdownOpen);
            // The state has just flipped, so this tests the new state: opening requests focus and
            // then shows the popup.
            if (isDropdownOpen) {
                dropdownView.requestFocus();
                dropdownView.showDropDown();
            } else {
                dropdownView.dismissDropDown();
            }
        } else {
            clickPending = false;
        }
    }
}
