/*
 * Three constants naming the kinds of slot the code can tell apart.
 */
package vk.com.minedevs.api.slots;

public enum SlotType {
  APPLEX3, APPLEX5, DONATE
}
