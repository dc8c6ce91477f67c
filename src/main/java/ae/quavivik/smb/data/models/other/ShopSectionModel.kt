/*
 * Describes one shop section (category, name, image and banner resources, optional items and
 * packages, layout id and two optional flags) and flattens it into an Android Parcel. The
 * secondary constructor reads values in exactly the order writeToParcel writes them, and CREATOR
 * sends unparceling through that constructor.
 */
package ae.quavivik.smb.data.models.other

import ae.quavivik.smb.screens.shop.main.ShopCategories
import android.os.Parcel
import android.os.Parcelable

data class ShopSectionModel(

        val shopItemCategory: ShopCategories,
        val categoryName: String,
        val categoryImg:Int,
        private val categoryText:String?,
        val categoryBanner:Int,
        val items: ArrayList<out ShopBaseModel>? = null,
        val layoutId: Int = 0,
        val isSectionsItems: Boolean? = false,
        val categoryPackages: ArrayList<ShopCategoriesInfo>? = null,
        val individualEiligableFlag: Boolean? = false


) : Parcelable {
    /**
     * Rebuilds the model field by field. The category comes back by indexing the enum's values
     * with the saved ordinal, so reordering ShopCategories would map old parcels to a different
     * category.
     */
    constructor(source: Parcel) : this(
            ShopCategories.values()[source.readInt()],
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readInt(),
            ArrayList<ShopBaseModel>().apply { source.readList(this, ShopBaseModel::class.java.classLoader) },
            source.readInt(),
            source.readValue(Boolean::class.java.classLoader) as Boolean?,
            source.createTypedArrayList(ShopCategoriesInfo.CREATOR),
            source.readValue(Boolean::class.java.classLoader) as Boolean?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(shopItemCategory.ordinal)
        writeString(categoryName)
        writeInt(categoryImg)
        writeString(categoryText)
        writeInt(categoryBanner)
        // A null items list is written as a negative count, so the constructor hands back an empty
        // list rather than null.
        writeList(items)
        writeInt(layoutId)
        writeValue(isSectionsItems)
        writeTypedList(categoryPackages)
        writeValue(individualEiligableFlag)

    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopSectionModel> = object : Parcelable.Creator<ShopSectionModel> {
            override fun createFromParcel(source: Parcel): ShopSectionModel = ShopSectionModel(source)
            override fun newArray(size: Int): Array<ShopSectionModel?> = arrayOfNulls(size)
        }
    }
}
