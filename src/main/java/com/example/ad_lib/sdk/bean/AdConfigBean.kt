package com.example.ad_lib.sdk.bean

data class AdConfigBean(
    var name: String, //广告名称
    var type: String, //广告类型
    var business: String, //对应的广告来源商
    var adPosition: String //当次广告加载的位置
)
