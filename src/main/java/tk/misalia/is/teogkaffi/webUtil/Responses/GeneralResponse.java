/*
 * Declares no fields, so Gson mapping into it keeps no data.
 */
package tk.misalia.is.teogkaffi.webUtil.Responses;

public class GeneralResponse {

}
