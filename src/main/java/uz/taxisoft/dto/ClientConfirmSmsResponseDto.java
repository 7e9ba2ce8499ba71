/*
 * Holds data returned after SMS confirmation; it mirrors ClientCheckResponseDto without the update
 * flag and URL, and the classes share no type, so a field added to one is not added to the other.
 */
package uz.taxisoft.dto;

import java.util.List;

import lombok.Data;

@Data
public class ClientConfirmSmsResponseDto {
    private ClientAppPropertyDto clientAppPropertyDto;
    private CompanyDto companyDto;
    private ClientDto clientDto;
    private ClientTariffDto clientTariffDto;
    private ClientServerPropertyDto clientServerPropertyDto;
    private List<CarModelDto> carModelDtoList;
    private List<AddressDto> addressDtoList;
}
