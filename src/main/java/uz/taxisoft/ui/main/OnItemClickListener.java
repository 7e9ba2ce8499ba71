/*
 * Callback the adapters call with the tapped car model or address.
 */
package uz.taxisoft.ui.main;

import uz.taxisoft.dto.AddressDto;
import uz.taxisoft.dto.CarModelDto;

public interface OnItemClickListener {
    void onItemClick(CarModelDto carModelDto);

    void onItemClick(AddressDto addressDto);
}
