package com.dallevex.sdk.uploader.model;

import java.util.ArrayList;

/**
 * Answer of the domain list request.
 */
public class DomainModel extends BaseModel {
    public ArrayList<String> data;
}
