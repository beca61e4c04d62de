package unnamed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** A bottom sheet's state and slide callback (Material's BottomSheetCallback). */
public abstract class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
}
