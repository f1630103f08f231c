package com.q42.android.scrollingimageview;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int randomness = 0x7f040133;
    public static final int sceneLength = 0x7f04013c;
    public static final int speed = 0x7f04014c;
    public static final int src = 0x7f040152;

    private attr() {
    }
  }

  public static final class styleable {
    public static final int[] ParallaxView = new int[] { 0x7f040133, 0x7f04013c, 0x7f04014c, 0x7f040152 };

    /**
     * <p><strong>Attributes:</strong></p>
     * <ul>
     * <li>R.attr.randomness</li>
     * <li>R.attr.sceneLength</li>
     * <li>R.attr.speed</li>
     * <li>R.attr.src</li>
     * </ul>
     */
    public static final int ParallaxView_randomness = 0;
    public static final int ParallaxView_sceneLength = 1;
    public static final int ParallaxView_speed = 2;
    public static final int ParallaxView_src = 3;

    private styleable() {
    }
  }
}
