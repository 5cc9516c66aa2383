package vk.com.minedevs.utils;

public class InventoryUtil {

  /**
   * x is the 1-based column and y the 1-based row of a nine-wide inventory.
   */
  public static int getSlotByXY(int x, int y) {
    return (y - 1) * 9 + (x - 1);
  }
}
