/*
 * Lombok bean holding client settings: download folder path, car-photo folder name, socket port
 * and location timer.
 */
package uz.taxisoft.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ClientServerPropertyDto {
    private String folderPathForDownload;
    private String carsPhotoFolderName;
    private int clientSocketPort;
    private int clientLocationTimer;
}
