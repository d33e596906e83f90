/*
 * Holds one parsed row's six strings, set by get_data and read by Adapter.
 */
package com.meldeto.tvindo;

public class Json {

    String  judul,link_tv,link_tv2,link_tv3,image_url,info;

}
