package uz.taxisoft.dto;

import lombok.Data;

/**
 * Error body of a non-2xx reply: {"message": ...}.
 */
@Data
public class BadRequest {
    private String message;
}
