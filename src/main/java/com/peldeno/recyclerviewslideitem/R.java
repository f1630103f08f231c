package com.peldeno.recyclerviewslideitem;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int layoutManager = 0x7f0400cd;
    public static final int reverseLayout = 0x7f040137;
    public static final int spanCount = 0x7f04014b;
    public static final int stackFromEnd = 0x7f040154;
  }

  public static final class dimen {
    private dimen() {}

    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070321;
  }

  public static final class id {
    private id() {}

    public static final int imageViewLeft = 0x7f09010b;
    public static final int imageViewRight = 0x7f09010c;
    public static final int item_touch_helper_previous_elevation = 0x7f090111;
    public static final int textViewDescription = 0x7f090243;
    public static final int undoButton = 0x7f090293;
    public static final int undoDescription = 0x7f090294;
  }

  public static final class layout {
    private layout() {}

    public static final int item_swipe = 0x7f0b0057;
    public static final int item_swipe_info = 0x7f0b0058;
    public static final int item_swipe_undo = 0x7f0b0059;
  }

  public static final class string {
    private string() {}

    public static final int action_undo = 0x7f0e0028;
  }

  public static final class style {
    private style() {}

    public static final int UndoButtonStyle = 0x7f0f013e;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] RecyclerView = {
    	0x010100c4, 0x010100f1, 0x7f04009f, 0x7f0400a0,
    	0x7f0400a1, 0x7f0400a2, 0x7f0400a3, 0x7f0400cd,
    	0x7f040137, 0x7f04014b, 0x7f040154
    };
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_android_descendantFocusability = 1;
    public static final int RecyclerView_fastScrollEnabled = 2;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
    public static final int RecyclerView_layoutManager = 7;
    public static final int RecyclerView_reverseLayout = 8;
    public static final int RecyclerView_spanCount = 9;
    public static final int RecyclerView_stackFromEnd = 10;
  }
}
