package androidx.fragment.app;

/**
 * A DialogFragment that can be shown and dismissed at once even after the host saved its state.
 */
public class FixedDialogFragment extends DialogFragment {

    /**
     * Adds the dialog and commits at once, allowing state loss.
     */
    public void showNowAllowingStateLoss(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitNowAllowingStateLoss();
    }

    /**
     * Dismisses the dialog and removes the fragment at once, allowing state loss.
     */
    public void dismissNowAllowingStatsLoss() {
        FragmentManager manager = isAdded() ? getParentFragmentManager() : null;
        dismissAllowingStateLoss();
        if (manager != null) {
            manager.executePendingTransactions();
        }
    }
}
