package com.rallalio.hulusi.bean;

public class AdvertingResponse {
}
