/*
 * Keeps a View shifted from its laid-out position by stored horizontal and vertical offsets.
 * onViewLayout records the position after each layout pass and reapplies both offsets, so they
 * persist across layouts. The setters store a new offset and move the view only when the value
 * changes and that axis is enabled.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * 视图的偏移量的辅助类
 */
public final class ViewOffsetHelper {
	/** 需要进行偏移量调整的View对象 */
	private final View view;

	/** view初始顶部的偏移量 */
	private int layoutTop;
	/** view初始的左边的偏移量 */
	private int layoutLeft;
	/** view顶部的偏移量 */
	private int topAndBottomOffset;
	/** view左边的偏移量 */
	private int leftAndRightOffset;

	private boolean verticalOffsetEnabled = true;
	private boolean horizontalOffsetEnabled = true;

	public ViewOffsetHelper(View view) {
		this.view = view;
	}

	/**
	 * Must run after each layout and before any offsets are set: until it runs the baseline is 0,
	 * so a view at top 100 given an offset of 10 would move by 10 − 100 = −90.
	 */
	public void onViewLayout() {
		this.layoutTop = this.view.getTop();
		this.layoutLeft = this.view.getLeft();

		applyOffsets();
	}

	/**
	 * 进行偏移量的修改操作
	 */
	private void applyOffsets() {
		// Moves the view by the target offset minus its current shift: with a baseline of 100, a
		// current top of 130 and an offset of 50, it moves by 20 and ends at 150.
		ViewCompat.offsetTopAndBottom(this.view, this.topAndBottomOffset - (this.view.getTop() - this.layoutTop));
		ViewCompat.offsetLeftAndRight(this.view, this.leftAndRightOffset - (this.view.getLeft() - this.layoutLeft));
	}

	/**
	 * 设置view的左边和顶部的偏移量
	 * @param leftAndRightOffset view左边的偏移量
	 * @param topAndBottomOffset view顶部的偏移量
	 * @return true-偏移量修改成功, false-偏移量不能修改
	 */
	public boolean setOffsets(int leftAndRightOffset, int topAndBottomOffset) {
		// When only one axis is enabled, only that axis's argument is used; when neither is
		// enabled, nothing changes.
		if (this.horizontalOffsetEnabled || this.verticalOffsetEnabled) {
			if (this.horizontalOffsetEnabled && this.verticalOffsetEnabled) {
				if (this.leftAndRightOffset == leftAndRightOffset && this.topAndBottomOffset == topAndBottomOffset) {
					return false;
				}
				this.leftAndRightOffset = leftAndRightOffset;
				this.topAndBottomOffset = topAndBottomOffset;
				applyOffsets();
				return true;
			}
			if (this.horizontalOffsetEnabled) {
				return setLeftAndRightOffset(leftAndRightOffset);
			}
			return setTopAndBottomOffset(topAndBottomOffset);
		}
		return false;
	}

	public boolean setTopAndBottomOffset(int offset) {
		if (this.verticalOffsetEnabled && this.topAndBottomOffset != offset) {
			this.topAndBottomOffset = offset;
			applyOffsets();
			return true;
		}
		return false;
	}

	public boolean isHorizontalOffsetEnabled() {
		return this.horizontalOffsetEnabled;
	}

	public int getLayoutTop() {
		return this.layoutTop;
	}

	public boolean isVerticalOffsetEnabled() {
		return this.verticalOffsetEnabled;
	}

	public int getTopAndBottomOffset() {
		return this.topAndBottomOffset;
	}

	/**
	 * Toggling an axis neither resets nor reapplies its stored offset; applyOffsets still uses
	 * that offset on the next change or layout.
	 */
	public void setVerticalOffsetEnabled(boolean verticalOffsetEnabled) {
		this.verticalOffsetEnabled = verticalOffsetEnabled;
	}

	public boolean setLeftAndRightOffset(int offset) {
		if (this.horizontalOffsetEnabled && this.leftAndRightOffset != offset) {
			this.leftAndRightOffset = offset;
			applyOffsets();
			return true;
		}
		return false;
	}

	public int getLeftAndRightOffset() {
		return this.leftAndRightOffset;
	}

	public void setHorizontalOffsetEnabled(boolean horizontalOffsetEnabled) {
		this.horizontalOffsetEnabled = horizontalOffsetEnabled;
	}

	public int getLayoutLeft() {
		return this.layoutLeft;
	}
}
