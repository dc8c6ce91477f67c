/*
 * Holds a contract's duration, price, product code and allowance list, and flattens them into an
 * Android Parcel field by field in one fixed order.
 */
package ae.quavivik.smb.data.models.other

import android.os.Parcel
import android.os.Parcelable

data class Contract(val contractDuration: String?,
                    val price: Int?,
                    val productCode: String?,
                    val atgProductAllowance: Array<AllowanceModel>?) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.createTypedArray(AllowanceModel.CREATOR)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(contractDuration)
        writeValue(price)
        writeString(productCode)
        writeTypedArray(atgProductAllowance, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Contract> = object : Parcelable.Creator<Contract> {
            override fun createFromParcel(source: Parcel): Contract = Contract(source)
            override fun newArray(size: Int): Array<Contract?> = arrayOfNulls(size)
        }
    }
}
