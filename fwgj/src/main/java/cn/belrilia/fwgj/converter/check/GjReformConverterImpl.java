/*
 * Implements the reform conversions by direct field copying. The list versions map each element
 * through the single-object method, in order.
 */
package cn.belrilia.fwgj.converter.check;

import cn.belrilia.fwgj.model.param.check.AddReformParam;
import cn.belrilia.fwgj.model.vo.check.ReformListVo;
import cn.belrilia.fwgj.model.vo.check.ReformVo;
import cn.belrilia.modules.health.vo.summary.ReformAddParamXzxg;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class GjReformConverterImpl implements GjReformConverter {

    @Override
    public ReformListVo reformVoToReformListVo(ReformVo vo) {
        if ( vo == null ) {
            return null;
        }

        ReformListVo reformListVo = new ReformListVo();

        reformListVo.setReformId( vo.getReformId() );
        reformListVo.setReformName( vo.getReformName() );
        reformListVo.setFindTime( vo.getFindTime() );
        reformListVo.setActualFinishTime( vo.getActualFinishTime() );
        reformListVo.setAcceptanceDate( vo.getAcceptanceDate() );
        reformListVo.setReformMeasure( vo.getReformMeasure() );

        // Every row from this mapping gets isThisFind 0 regardless of the source; a caller wanting
        // another value for some rows must set it afterwards.
        reformListVo.setIsThisFind( 0 );

        return reformListVo;
    }

    @Override
    public List<ReformListVo> voToListVo(List<ReformVo> vo) {
        if ( vo == null ) {
            return null;
        }

        // Output keeps input order and size: a list of three ReformVo gives three rows, and an
        // empty list gives an empty list. A null element gives a null entry, and a null list gives
        // null.
        List<ReformListVo> list = new ArrayList<ReformListVo>( vo.size() );
        for ( ReformVo reformVo : vo ) {
            list.add( reformVoToReformListVo( reformVo ) );
        }

        return list;
    }

    @Override
    public ReformAddParamXzxg addParamToReformParam(AddReformParam param) {
        if ( param == null ) {
            return null;
        }

        ReformAddParamXzxg reformAddParamXzxg = new ReformAddParamXzxg();

        // Seven fields are carried over; any other ReformAddParamXzxg field stays as a new
        // instance leaves it.
        reformAddParamXzxg.setName( param.getReformName() );
        reformAddParamXzxg.setReformItemSourceId( param.getCheckId() );
        reformAddParamXzxg.setFinderName( param.getFinderName() );
        reformAddParamXzxg.setFindTime( param.getFindTime() );
        reformAddParamXzxg.setCid( param.getCid() );
        reformAddParamXzxg.setReformMeasure( param.getReformMeasure() );
        reformAddParamXzxg.setReformGenerationSource( param.getReformGenerationSource() );

        return reformAddParamXzxg;
    }

    @Override
    public List<ReformAddParamXzxg> addParamToReformParam(List<AddReformParam> paramList) {
        if ( paramList == null ) {
            return null;
        }

        // Each element goes through the single-parameter overload, chosen by the static type
        // AddReformParam. A null element yields a null entry, and a null list yields null.
        List<ReformAddParamXzxg> list = new ArrayList<ReformAddParamXzxg>( paramList.size() );
        for ( AddReformParam addReformParam : paramList ) {
            list.add( addParamToReformParam( addReformParam ) );
        }

        return list;
    }
}
