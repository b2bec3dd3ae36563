/*
 * The user's delivery addresses as a list. Each address is Parcelable, so a chosen address can be
 * handed to another screen. Its constructor and writeToParcel must keep their fields in the same
 * order for the copy to match.
 */
package com.weldarix.qianfengapp.entity.xiaoyingmall;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The user's delivery addresses.
 */
public class UserAddressListData {
    private List<ConsigneeAddressData> data;

    public List<ConsigneeAddressData> getData() {
        return data;
    }

    /**
     * Carries the receiver, phone, province, city, district and street line of one address, plus
     * whether it is the default.
     */
    public static class ConsigneeAddressData implements Parcelable {
        private String id;
        private String consignee;
        private String consigneeTel;
        private String proviceName;
        private String cityName;
        private String districtName;
        private String deliveryAddress;
        /**
         * A boolean field, while Parcel here is written one byte at a time, so it is stored as 1
         * or 0.
         */
        private boolean isDefault;

        public ConsigneeAddressData() {
        }

        /**
         * Seven strings and then a byte, in exactly the order writeToParcel writes them. A field
         * added or moved in only one of the two methods makes every later field read the wrong
         * value.
         */
        protected ConsigneeAddressData(Parcel in) {
            id = in.readString();
            consignee = in.readString();
            consigneeTel = in.readString();
            proviceName = in.readString();
            cityName = in.readString();
            districtName = in.readString();
            deliveryAddress = in.readString();
            // Any byte other than 0 counts as true, which matches the 1 that writeToParcel writes
            // for true.
            isDefault = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(consignee);
            dest.writeString(consigneeTel);
            dest.writeString(proviceName);
            dest.writeString(cityName);
            dest.writeString(districtName);
            dest.writeString(deliveryAddress);
            dest.writeByte((byte) (isDefault ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ConsigneeAddressData> CREATOR = new Creator<ConsigneeAddressData>() {
            @Override
            public ConsigneeAddressData createFromParcel(Parcel in) {
                return new ConsigneeAddressData(in);
            }

            @Override
            public ConsigneeAddressData[] newArray(int size) {
                return new ConsigneeAddressData[size];
            }
        };

        /**
         * The one setter in the class. It changes only this object, for example to move the
         * default mark in a shown list.
         */
        public void setDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public String getId() {
            return id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getConsigneeTel() {
            return consigneeTel;
        }

        public String getProviceName() {
            return proviceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getDeliveryAddress() {
            return deliveryAddress;
        }
    }
}
