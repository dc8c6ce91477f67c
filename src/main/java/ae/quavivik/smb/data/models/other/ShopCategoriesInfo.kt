/*
 * Groups shop items under one category name and parcels the pair, reading the fields back in the
 * order they were written. equals and hashCode compare both the name and the item list by value.
 */
package ae.quavivik.smb.data.models.other

import android.os.Parcel
import android.os.Parcelable

class ShopCategoriesInfo(
    val categoryName: String,
    val categoryPackages: ArrayList<ShopItemModel>? ) : Parcelable {
    /**
     * createTypedArrayList builds every element through ShopItemModel.CREATOR, so elements come
     * back as plain ShopItemModel objects. A list that was written as null reads back as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.createTypedArrayList(ShopItemModel.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(categoryName)
        // writeTypedList stores no class names, which is why the read side has to name the CREATOR
        // itself.
        writeTypedList(categoryPackages)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopCategoriesInfo> = object : Parcelable.Creator<ShopCategoriesInfo> {
            override fun createFromParcel(source: Parcel): ShopCategoriesInfo = ShopCategoriesInfo(source)
            override fun newArray(size: Int): Array<ShopCategoriesInfo?> = arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShopCategoriesInfo) return false

        return  categoryName == other.categoryName &&
                categoryPackages == other.categoryPackages
    }

    override fun hashCode(): Int {
        var result = categoryName.hashCode()
        result = 31 * result+categoryPackages.hashCode()

        return result
    }

    override fun toString(): String {
        return "ShopCategoriesInfo(categoryName=$categoryName, categoryPackages=$categoryPackages)"
    }
}
