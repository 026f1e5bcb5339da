/*
 * An accessor pair for a MenuItemState attached to the implementing object.
 */
package com.pellarix.gramsieve.internal;

public interface ItemDataHolder {
   MenuItemState getItemData();

   void setItemData(MenuItemState data);
}
