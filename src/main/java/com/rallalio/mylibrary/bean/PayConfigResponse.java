package com.rallalio.mylibrary.bean;

public class PayConfigResponse {
}
