/*
 * Holds the section that ShopInventoryActivity sets from its launch intent and then reads.
 */
package ae.quavivik.smb.screens.shop.show_all_item

import ae.quavivik.smb.data.models.other.ShopSectionModel

lateinit var shopSectionModel: ShopSectionModel
