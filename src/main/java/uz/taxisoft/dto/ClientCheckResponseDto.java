/*
 * Response bundle for a client check: an update-required flag and update URL, plus the same
 * settings, company, client, tariff, car model and address data that ClientConfirmSmsResponseDto
 * carries.
 */
package uz.taxisoft.dto;

import java.util.List;

import lombok.Data;

@Data
public class ClientCheckResponseDto {
    private boolean requiredUpdatingClientApp;
    private String clientAppUpdateUrl;
    private ClientAppPropertyDto clientAppPropertyDto;
    private CompanyDto companyDto;
    private ClientDto clientDto;
    private ClientTariffDto clientTariffDto;
    private ClientServerPropertyDto clientServerPropertyDto;
    private List<CarModelDto> carModelDtoList;
    private List<AddressDto> addressDtoList;
}
