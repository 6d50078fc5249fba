// Stand-in for androidx.recyclerview.widget.DiffUtil (AndroidX is not on Maven Central): only what this app calls.
// The difference is the longest common subsequence of items that are the same (by Callback.areItemsTheSame);
// items outside it are removed or inserted, kept items whose contents differ are changed.
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.List;

public class DiffUtil {

    private DiffUtil() {
    }

    /** Tells the sizes of two lists and whether their items are the same. */
    public abstract static class Callback {
        public abstract int getOldListSize();

        public abstract int getNewListSize();

        public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

        public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);
    }

    /** Computes the difference at once, so the lists may change after this call. */
    public static DiffResult calculateDiff(Callback callback) {
        int oldSize = callback.getOldListSize();
        int newSize = callback.getNewListSize();
        // common[i][j]: length of the longest common subsequence of old[i..] and new[j..]
        int[][] common = new int[oldSize + 1][newSize + 1];
        for (int i = oldSize - 1; i >= 0; i--) {
            for (int j = newSize - 1; j >= 0; j--) {
                common[i][j] = callback.areItemsTheSame(i, j)
                        ? common[i + 1][j + 1] + 1
                        : Math.max(common[i + 1][j], common[i][j + 1]);
            }
        }
        List<int[]> matches = new ArrayList<>();
        int i = 0;
        int j = 0;
        while (i < oldSize && j < newSize) {
            if (callback.areItemsTheSame(i, j) && common[i][j] == common[i + 1][j + 1] + 1) {
                matches.add(new int[]{i, j, callback.areContentsTheSame(i, j) ? 1 : 0});
                i++;
                j++;
            } else if (common[i + 1][j] >= common[i][j + 1]) {
                i++;
            } else {
                j++;
            }
        }
        return new DiffResult(matches, oldSize, newSize);
    }

    /** The updates that turn the old list into the new one. */
    public static class DiffResult {
        /** Matched items as {oldPosition, newPosition, contentsSame}, in increasing order. */
        private final List<int[]> matches;
        private final int oldSize;
        private final int newSize;

        DiffResult(List<int[]> matches, int oldSize, int newSize) {
            this.matches = matches;
            this.oldSize = oldSize;
            this.newSize = newSize;
        }

        /**
         * Notifies the adapter of removals, insertions and changes, from the end of the list backwards so that each
         * notification's positions are those of the adapter's list at that moment.
         */
        public void dispatchUpdatesTo(RecyclerView.Adapter adapter) {
            int oldEnd = oldSize;
            int newEnd = newSize;
            for (int k = matches.size(); k >= 0; k--) {
                int oldStart = k == 0 ? 0 : matches.get(k - 1)[0] + 1;
                int newStart = k == 0 ? 0 : matches.get(k - 1)[1] + 1;
                if (oldEnd > oldStart) {
                    adapter.itemRangeRemoved(oldStart, oldEnd - oldStart);
                }
                if (newEnd > newStart) {
                    adapter.notifyItemRangeInserted(oldStart, newEnd - newStart);
                }
                if (k > 0) {
                    int[] match = matches.get(k - 1);
                    if (match[2] == 0) {
                        adapter.itemRangeChanged(match[0], 1);
                    }
                    oldEnd = match[0];
                    newEnd = match[1];
                }
            }
        }
    }
}
